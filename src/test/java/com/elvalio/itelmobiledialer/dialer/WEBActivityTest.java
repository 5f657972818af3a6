/*
 * Robolectric tests that launch WEBActivity through the app's launch intent and check its title
 * bar, web view settings, loaded page, loading dialog and back handling. Every test goes through
 * start, because the static title must be set before the activity is built.
 */
package com.elvalio.itelmobiledialer.dialer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.webkit.*;
import com.unitel.dialer.R;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class WEBActivityTest {
	/**
	 * Asserts that WEBActivity is the launcher activity, so each test builds it from the real
	 * launch intent.
	 */
	WEBActivity start(String title) {
		WEBActivity.title = title;
		var launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.unitel.dialer");
		assertEquals(WEBActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(WEBActivity.class, launch).setup().get();
	}

	@Test
	public void opensRegisterPage() {
		// An empty title falls back to the "Register" label.
		var activity = start("");
		assertEquals("Register", activity.titleView.getText());
		assertTrue(activity.getWindow().hasFeature(android.view.Window.FEATURE_NO_TITLE));
		WebView webView = activity.findViewById(R.id.webView1);
		var settings = webView.getSettings();
		assertTrue(settings.getJavaScriptEnabled() && settings.getLoadWithOverviewMode() && settings.getUseWideViewPort() && settings.getBuiltInZoomControls() && settings.getDefaultTextEncodingName().equals("utf-8"));
		assertEquals("https://www.dialer.example/sippy/register.php", shadowOf(webView).getLastLoadedUrl());
		var dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing() && shadowOf(dialog).isCancelable());
		assertEquals("Loading..", shadowOf(dialog).getMessage());
		// Recreating and draining the main looper must dismiss the first instance's dialog.
		activity.recreate();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertEquals("Sign up", start("Sign up").titleView.getText());
	}

	@Test
	public void closesDialogWhenPageLoaded() {
		WebView webView = start("").findViewById(R.id.webView1);
		// The second call checks that a repeated page-finished callback doesn't fail once the
		// dialog is closed.
		for (int i = 0; i < 2; i++)
			shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backFinishes() {
		var activity = start("");
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
