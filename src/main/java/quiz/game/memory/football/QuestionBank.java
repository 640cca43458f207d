package quiz.game.memory.football;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared holder of every loaded question. QuestionLoader fills it on a background thread,
 * and GamePlayActivity reads the same list once the loader has ended.
 */
public class QuestionBank {
	
	static QuestionBank instance;
	static Thread loader;
	
	ArrayList questions = new ArrayList();
	
	private QuestionBank(){
	}
	
	public static QuestionBank getInstance(){
		if(instance == null){
			instance = new QuestionBank();
		}
		return instance;
	}
	
	public static void loadAllQuestions(Context context){
		loader = new Thread(new QuestionLoader(context));
		loader.start();
	}
	
	/**
	 * Appends the entries of the array named collectionName and never clears, so each call adds to
	 * what is there. All six keys are required: a missing one throws, which ends the loop but
	 * keeps entries already added.
	 */
	public static void loadQuestionsFromJson(Context context,String assetName ,String collectionName){
		instance = getInstance();
		String questionsText = AssetTextReader.readAsset(context, assetName);
		try {
			JSONObject object = new JSONObject(questionsText);
			JSONArray array = object.getJSONArray(collectionName);
			for(int i=0 ; i < array.length(); i++){
				JSONObject questionObject = array.getJSONObject(i);
				if(questionObject != null){
					Question question = new Question();
					question.answer = questionObject.getString("answer");
					question.image = questionObject.getString("image");
					question.option1 = questionObject.getString("option1");
					question.option2 = questionObject.getString("option2");
					question.option3 = questionObject.getString("option3");
					question.option4 = questionObject.getString("option4");
					instance.questions.add(question);
				}	
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Empties the existing list in place, so any reference already taken from getQuestions sees it
	 * empty too.
	 */
	public static void reset(){
		instance = getInstance();
		instance.questions.clear();
	}
	
	public ArrayList getQuestions() {
		// Waits for a running loader, so no caller shuffles or shows the list while it fills.
		if(loader != null){
			try {
				loader.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return questions;
	}
}
