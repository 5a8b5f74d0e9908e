// Stand-in for the image-loading library (stubs/, see README) that the adapters call as
// e_2.a(context).a(resourceId).a(imageView): it puts that drawable resource into the view.
// A request that is never handed a view loads nothing.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

public class e_2 {
    private Integer resourceId;

    public static e_2 a(Context context) {
        return new e_2();
    }

    public e_2 a(Integer resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void a(ImageView imageView) {
        imageView.setImageResource(resourceId);
    }
}
