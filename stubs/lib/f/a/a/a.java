// Stand-in for the image previewer library: shows one image full screen; a tap closes it.
package f.a.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class a {
    private static final a INSTANCE = new a();
    private Context context;
    private String url;
    private boolean showDownload;
    private boolean showIndicator;

    public static a l() {
        return INSTANCE;
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String url) {
        this.url = url;
        return this;
    }

    public a H(boolean showDownload) {
        this.showDownload = showDownload;
        return this;
    }

    public a I(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public void J() {
        // showDownload and showIndicator are kept but unused; the previewer library draws a
        // download button and indicator for them.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        Glide.with(context).load(url).into(image);
        dialog.show();
        context = null;
    }
}
