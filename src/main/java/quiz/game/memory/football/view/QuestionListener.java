/*
 * Callbacks a question screen sends when an option is picked, when moving on, and when going home.
 */
package quiz.game.memory.football.view;

import android.view.View;

import quiz.game.memory.football.Question;

public interface QuestionListener {

    public void onAnswer(boolean correct, View answer, View correctAnswer, Question question);

    public void onNext();

    public void onHome();
}
