/*
 * Gives the ViewPager one QuestionView per question, inflated on demand and wired to the
 * activity's answer listener. Pages are added to the pager when created and removed when the pager
 * drops them.
 */
package quiz.game.memory.football;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import quiz.game.memory.football.view.QuestionView;

class QuestionPagerAdapter extends PagerAdapter
{
	final GamePlayActivity activity;
	
	QuestionPagerAdapter(GamePlayActivity activity){
		this.activity = activity;
	}
  
    @Override
    public int getCount()
    {
        // Reads the list size on every call, so the page count always follows the activity's
        // question list.
        return activity.questions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object result)
    {
        // Each page's key object is its view itself, so comparing identity is enough.
        return view == result;
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
    	QuestionView view = (QuestionView) activity.getLayoutInflater().inflate(R.layout.question,null);    	
        view.setQuestion((Question) activity.questions.get(position));
        view.listener = activity.answerListener;
        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view)
    {
        container.removeView((View) view);
    }
}
