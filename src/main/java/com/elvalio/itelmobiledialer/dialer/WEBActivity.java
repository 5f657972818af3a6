/*
 * Shows a web page in a full-screen WebView under a title bar, loading a fixed registration URL
 * behind a cancelable "Loading.." dialog. The static title is read once in onCreate, and an empty
 * title falls back to "Register". The dialog is closed when the page finishes loading or when the
 * activity is destroyed, whichever comes first.
 */
package com.elvalio.itelmobiledialer.dialer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.unitel.dialer.R;

public class WEBActivity extends Activity {
	private WebView webView;
	/**
	 * Static, so a value set before launch carries over to every later instance until it is
	 * changed.
	 */
	public static String title="";
    ProgressDialog loadingDialog;
    
    static String baseUrl="";
    TextView titleView;
    static String registerUrl="";

    
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		setContentView(R.layout.web_activity);
		
		webView=findViewById(R.id.webView1);
		// The custom client is what closes the dialog once the page finishes.
		webView.setWebViewClient(new ActivityWebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setBuiltInZoomControls(true); 
		
		
		titleView = findViewById(R.id.page_title);
		if (title.length() > 0) {
			titleView.setText(title);
		} else {
			titleView.setText("Register");
		}
		
		 // Reassigned on every onCreate, so the length check below always passes here.
		 registerUrl="https://www.dialer.example/sippy/register.php";
			try {
				if(registerUrl.length() > 0){			
					System.out.println("inside if url = " + registerUrl);
					loadingDialog = ProgressDialog.show(WEBActivity.this, "",							
											"Loading..", true);
											loadingDialog.setCancelable(true);
						
					 webView.loadUrl(registerUrl);
					} else {
						System.out.println("errorrrrr");
					}

					} catch (Exception e) {
						e.printStackTrace();
				}
		
	}

	// Closes the loading dialog once it is no longer needed
	private void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			// Nulling makes repeat calls harmless, for example when a redirect finishes a second
			// page or onDestroy runs after the page has loaded.
			loadingDialog = null;
		}
	}
	
	@Override
	protected void onDestroy() {
		// Closing the dialog before the activity goes away keeps its window from outliving the
		// activity if the page is still loading.
		dismissLoadingDialog();
		super.onDestroy();
	}

	@Override
    public void onBackPressed() {
        super.onBackPressed();
        
        
    }

	private class ActivityWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			dismissLoadingDialog();
		}
	}
	
}
