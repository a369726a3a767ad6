package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class, which is not served under this name:
 * the platform's Activity does all of its work.
 */
public class c extends Activity {
}
