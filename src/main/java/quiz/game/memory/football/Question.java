/*
 * Plain data for one quiz item, filled from JSON: an image, four options and the answer.
 */
package quiz.game.memory.football;

public class Question{
	
	public String image, option1, option2, option3, option4, answer;
	
}
