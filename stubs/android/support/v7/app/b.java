package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert dialog, which is not served under this name. Its
 * builder a hands on to the platform's AlertDialog.Builder.
 */
public class b {

    public static class a extends AlertDialog.Builder {

        public a(Context context) {
            super(context);
        }

        //the title
        public a a(CharSequence title) {
            setTitle(title);
            return this;
        }

        //the message
        public a b(CharSequence message) {
            setMessage(message);
            return this;
        }

        //the positive button
        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        //builds and shows the dialog
        public AlertDialog c() {
            return show();
        }
    }
}
