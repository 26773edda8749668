/*
 * The constructor calls initView at once; show then takes the dialog from build, sets view as its
 * content, shows it and keeps it in the dialog field.
 */
package builders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

/** Builds a dialog around one layout: the subclass finds its views in initView and makes the dialog in build. */
public abstract class BaseDialogBuilder<T extends AppCompatDialog> {
    public final Context context;
    public final int theme;
    public View view;
    public T dialog;

    public BaseDialogBuilder(@NonNull Context context, @StyleRes int theme) {
        this.context = context;
        this.theme = theme;
        // Runs before the subclass constructor body and its field initializers, so initView sees
        // only context and theme.
        initView();
    }

    public void setLayout(@LayoutRes int layoutId) {
        view = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public abstract void initView();

    @NonNull
    public abstract T build();

    public T show() {
        dialog = build();
        // view is null unless setLayout ran before.
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
