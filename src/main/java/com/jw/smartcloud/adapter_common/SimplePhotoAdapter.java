/*
 * Shows photo paths in item_simple_photo cells. Each cell's view with id image has its width and
 * height set to 0, then the path is loaded into it through an AppRequestBuilder chain with options
 * built from an i_2. The constructor is protected, so only subclasses or classes in this package
 * can create one.
 */
package com.jw.smartcloud.adapter_common;

import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.AppRequestBuilder;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import b.f.a.p.x.c.i_2;
import b.f.a.t.a;
import b.f.a.t.f_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.litepal.R;

public class SimplePhotoAdapter extends BaseQuickAdapter {

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String path=(String) item;
        ImageView mImage=helper.getView(R.id.image);
        ViewGroup.LayoutParams params = mImage.getLayoutParams();
        params.width=params.height=0;
        mImage.setLayoutParams(params);
        a<f_2> options=new f_2();
        options.A(new i_2(),true);
        ((AppRequestBuilder) BindingAdapters.with(getContext()).k().U(path)).X(options).N(mImage);
    }

    protected SimplePhotoAdapter() {
        super(R.layout.item_simple_photo);
    }
}
