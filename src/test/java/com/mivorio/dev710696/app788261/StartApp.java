/*
 * Resolves the launcher activity from the manifest, drives it through setup() and opens its
 * options menu. It then idles the main looper so posted work finishes, dumps the view tree
 * recursively and renders the decor view into an ARGB_8888 bitmap. NATIVE graphics mode is what
 * lets draw() produce real pixels.
 */
package com.mivorio.dev710696.app788261;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher does, under Robolectric, prints what its first screen holds and
 * saves a picture of it to target/screen.png. Not a test: run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
		// asSubclass throws ClassCastException at once if the launcher entry is not an Activity.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		activity.openOptionsMenu();
		// Lets work posted during setup or openOptionsMenu run before the screen is inspected.
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("Activity: " + type.getName());
		System.out.println("Action bar title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
		Menu menu = shadowOf(activity).getOptionsMenu();
		// The menu can be null when no options menu was created, so the loop guards against it.
		for (int i = 0; menu != null && i < menu.size(); i++)
			System.out.println("Menu item: " + menu.getItem(i).getTitle());
		View decor = activity.getWindow().getDecorView();
		print(decor, "");

		// The size comes from the laid-out decor view; a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// A relative path: the file goes under target in the working directory, which must already
		// exist or the stream fails to open.
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to " + file.getPath());
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		// Views without an id print only their class name and any text.
		if (view.getId() != View.NO_ID)
			line += " id=" + view.getResources().getResourceEntryName(view.getId());
		if (view instanceof TextView)
			line += " text=\"" + ((TextView) view).getText() + "\"";
		System.out.println(line);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
