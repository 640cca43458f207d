/*
 * Checks how QuestionBank.loadQuestionsFromJson treats an entry that lacks keys. The test writes a
 * temporary apk, a zip holding assets/questions.json whose middle entry has only answer and image,
 * and loads it through an AssetManager pointed at that zip. The Context passed to the loader hands
 * out that AssetManager. The bank is reset first, so the checks see only this file.
 */
package quiz.game.memory.football;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

	/**
	 * A complete entry with all four options; %s takes the image name, which identifies the entry
	 * afterwards.
	 */
	static final String ENTRY = "{\"answer\":\"1\",\"image\":\"%s\",\"option1\":\"A\",\"option2\":\"B\",\"option3\":\"C\",\"option4\":\"D\"}";

	@Test
	public void missingKeyEndsTheFileButKeepsTheEntriesBeforeIt() throws Exception {
		// The app ships no bad data, so this file is an asset of an apk made here.
		File apk = File.createTempFile("questions", ".apk");
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
			zip.putNextEntry(new ZipEntry("assets/questions.json"));
			// The middle entry has no option keys, so parsing stops there and the third entry is
			// lost too.
			zip.write(("{\"questions\":[" + String.format(ENTRY, "first") + ",{\"answer\":\"2\",\"image\":\"second\"},"
					+ String.format(ENTRY, "third") + "]}").getBytes("UTF-8"));
		}
		AssetManager assets = new AssetManager();
		// The zip is read as an apk, so its assets/ folder is what open("questions.json") reads.
		assets.addAssetPath(apk.getPath());
		Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return assets;
			}
		};
		QuestionBank.reset();
		// "questions" is the key of the top-level array in the JSON written above.
		QuestionBank.loadQuestionsFromJson(context, "questions.json", "questions");
		// One question: the entry before the bad one is kept, and nothing from the bad entry
		// onwards.
		assertEquals(1, QuestionBank.getInstance().getQuestions().size());
		assertEquals("first", ((Question) QuestionBank.getInstance().getQuestions().get(0)).image);
	}
}
