/*
 * Handles events from question pages and the next button. It scores an answer, plays its sound and
 * colours the options, asks for confirmation before going home, and moves through the pages until
 * the last one, where it opens the result dialog.
 */
package quiz.game.memory.football;

import android.view.View;

import quiz.game.memory.football.view.QuestionListener;

class QuestionAnswerListener implements QuestionListener{
	
	final GamePlayActivity activity;
	
	QuestionAnswerListener(GamePlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onHome() {
		activity.showDialog(GamePlayActivity.DIALOG_CONFIRM_QUIT);
	}

	@Override
	public void onAnswer(boolean correct,
			View selected, View correctAnswer, Question question) {
		// A right answer adds 1 and turns the selected view green. A wrong one turns it red and
		// flashes correctAnswer.
		if(correct){
			activity.playCorrectSound();
			activity.score++;
			selected.setBackgroundResource(R.drawable.green);
			activity.updateScore();
		}else{
			activity.playWrongSound();
			selected.setBackgroundResource(R.drawable.red_button);
			activity.startFlash(correctAnswer);
		}
	}

	@Override
	public void onNext() {
		int currentIndex = activity.viewPager.getCurrentItem();
		// With 20 questions, index 18 moves to 19. At index 19, 20 is not below 20, so the result
		// dialog opens instead.
		if(currentIndex + 1 < activity.questions.size()){
			activity.viewPager.setCurrentItem(currentIndex + 1,true);
		}else{
			activity.showDialog(GamePlayActivity.DIALOG_RESULT);
		}
	}
}
