/*
 * Body of the background loader thread. It appends the free and then the full question sets from
 * their asset JSON files to the shared bank, then shuffles the combined list in place.
 */
package quiz.game.memory.football;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Random;

final class QuestionLoader implements Runnable{
	
	final Context context;
	
	QuestionLoader(Context context){
		this.context = context;
	}

	@Override
	public void run() {
		QuestionBank.loadQuestionsFromJson(context, "free_version.json","free_version");
		QuestionBank.loadQuestionsFromJson(context, "full_version.json","full_version");
		
		// shuffling questions
		long seed = System.nanoTime();
		List<Question> questions = QuestionBank.instance.questions;
		Collections.shuffle(questions, new Random(seed));
		Collections.shuffle(questions, new Random(seed));
	}
}
