package c.b;

import android.view.View;

/** Stand-in for the view binding library's click listener. */
public abstract class b_2 implements View.OnClickListener {

    @Override public final void onClick(final View view) {
        a(view);
    }

    public abstract void a(View view);

}
