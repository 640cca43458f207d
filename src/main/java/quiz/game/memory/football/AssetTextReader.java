/*
 * Reads one file from the app's assets into a UTF-8 string. On an IOException it prints the stack
 * trace and returns null.
 */
package quiz.game.memory.football;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetTextReader {
	
	public static String readAsset(Context context, String assetName){
		String result = null;
		try {
			InputStream stream = context.getAssets().open(assetName);
			int size = stream.available();
			byte[] buffer = new byte[size];
			stream.read(buffer);
			stream.close();
			result = new String(buffer,"UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

}
