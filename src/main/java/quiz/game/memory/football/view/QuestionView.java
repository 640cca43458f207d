/*
 * Shows one quiz question as an image with four option buttons plus next and home controls, and
 * reports taps to a QuestionListener. Once inflated, the view finds its children, gives the
 * options the asset font and handles all six clicks itself. setQuestion must run before any option
 * tap, since onClick reads the question. The first option tap is checked against the answer and
 * reported, then the option handlers are removed.
 */
package quiz.game.memory.football.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

import quiz.game.memory.football.R;
import quiz.game.memory.football.Question;

public class QuestionView extends LinearLayout implements View.OnClickListener {

    Button option1Button;
    Button option2Button;
    Button option3Button;
    Button option4Button;
    ImageView questionImage;

    Bitmap questionBitmap;
    View nextButton;
    View homeButton;

    Question question;
    Context context;
    /**
     * Set only once an answer has reached a listener; it gates the next button.
     */
    boolean answered = false;

    public QuestionListener listener;
    Typeface typeface;

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loaded from assets per view and applied to the four option buttons after inflation.
        typeface = Typeface.createFromAsset(context.getAssets(), "fontastique.ttf");
        this.context = context;
    }

    private void setListeners() {
        option1Button.setOnClickListener(this);
        option2Button.setOnClickListener(this);
        option3Button.setOnClickListener(this);
        option4Button.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Stays false for any id outside the switch, which then goes on to the answer handling
        // below.
        boolean correct = false;
        switch (view.getId()) {
            case R.id.option1:
                // Options are numbered 1 to 4, and question.answer holds the matching number as a
                // string, so answer "3" makes only option3 correct.
                correct = TextUtils.equals("1", question.answer);
                break;
            case R.id.option2:
                correct = TextUtils.equals("2", question.answer);
                break;
            case R.id.option3:
                correct = TextUtils.equals("3", question.answer);
                break;
            case R.id.option4:
                correct = TextUtils.equals("4", question.answer);
                break;
            case R.id.home:
                if (listener != null) {
                    listener.onHome();
                }
                return;
            case R.id.next:
                // Next is ignored until an answer has reached a listener, so an unanswered
                // question cannot be skipped.
                if (listener != null && answered) {
                    listener.onNext();
                }
                return;
        }
        // Stays null if the answer is not 1 to 4, and the listener then gets null as
        // correctAnswer.
        View correctAnswer = null;
        if (TextUtils.equals("1", question.answer)) {
            correctAnswer = option1Button;
        } else if (TextUtils.equals("2", question.answer)) {
            correctAnswer = option2Button;
        } else if (TextUtils.equals("3", question.answer)) {
            correctAnswer = option3Button;
        } else if (TextUtils.equals("4", question.answer)) {
            correctAnswer = option4Button;
        }
        if (listener != null) {

            listener.onAnswer(correct, view, correctAnswer, question);
            // Set only when a listener exists, so without one next stays locked after an answer.
            answered = true;
        }

        // only one answer per question
        option1Button.setOnClickListener(null);
        option2Button.setOnClickListener(null);
        option3Button.setOnClickListener(null);
        option4Button.setOnClickListener(null);

    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the bitmap when the view leaves the window so its memory can be reclaimed.
        questionImage.setImageBitmap(null);
        questionBitmap = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        option1Button = (Button) findViewById(R.id.option1);
        option1Button.setTypeface(typeface);
        option2Button = (Button) findViewById(R.id.option2);
        option2Button.setTypeface(typeface);
        option3Button = (Button) findViewById(R.id.option3);
        option3Button.setTypeface(typeface);
        option4Button = (Button) findViewById(R.id.option4);
        option4Button.setTypeface(typeface);
        questionImage = (ImageView) findViewById(R.id.image);
        homeButton = findViewById(R.id.home);
        nextButton = findViewById(R.id.next);
        // Runs after every child lookup, because setListeners uses each of those fields.
        setListeners();
    }

    /**
     * Neither answered nor the option handlers are restored here, so an answered view ignores
     * later option taps.
     */
    public void setQuestion(Question question) {
        this.question = question;
        AssetManager assets = context.getAssets();
        // The image name gets a .jpg suffix. If opening fails, the trace is printed, the previous
        // image stays shown and the options are still updated.
        try (InputStream stream = assets.open(question.image + ".jpg")) {
            questionBitmap = BitmapFactory.decodeStream(stream);
            questionImage.setImageBitmap(questionBitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Option text is trimmed before display, so a null option throws here.
        option1Button.setText(question.option1.trim());
        option2Button.setText(question.option2.trim());
        option3Button.setText(question.option3.trim());
        option4Button.setText(question.option4.trim());
    }
}
