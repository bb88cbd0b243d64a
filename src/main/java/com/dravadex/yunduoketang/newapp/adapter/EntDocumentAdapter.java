/*
 * Lists documents from loosely typed maps, showing name, uploader, view count and a file-type
 * icon. Tapping a row that has a file path opens the file viewer screen for that path. It then
 * reports the tap to the server through the shared NetManager. Missing keys hide or skip the
 * matching parts instead of failing, except where a click needs the id.
 */
package com.dravadex.yunduoketang.newapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CommonUtil;
import com.dravadex.yunduoketang.view.activity.FileDisplayActivity;

import java.util.List;
import java.util.Map;

public class EntDocumentAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    Context context;
    NetManager mNetManager;

    public EntDocumentAdapter(Context context, List<Map<String, Object>> data) {
        super(R.layout.new_layout_apt_entdocument, data);
        this.context = context;
        // One NetManager per adapter, reused for every click report.
        mNetManager = new NetManager(context);
    }


    @Override
    protected void convert(BaseViewHolder helper, final Map<String, Object> item) {
        if(item.get("name") != null){
            helper.setText(R.id.item_name, item.get("name").toString());
        }
        if(item.get("userName") != null){
            helper.setText(R.id.item_user, item.get("userName").toString());
        }
        int num = 0;
        // Numbers may come as decimal text, so "12.0" is parsed as a double and truncated to 12. A
        // missing count shows 0.
        if(item.get("click_cnt") != null){
            num = (int)Double.parseDouble(item.get("click_cnt").toString());
        }
        helper.setText(R.id.item_num, ""+num);
        //cover
        ImageView cover = helper.getView(R.id.item_cover);
        if(item.get("file_type") != null){
            cover.setVisibility(View.VISIBLE);
            // Matched by prefix, so "docx" gets the doc icon and "xlsx" the xls icon. Any other
            // type, such as "pdf" or "txt", falls through to the pdf icon.
            if(item.get("file_type").toString().startsWith("doc")){
                cover.setImageResource(R.mipmap.entknow_doc);
            }else if(item.get("file_type").toString().startsWith("ppt")){
                cover.setImageResource(R.mipmap.entknow_ppt);
            }else if(item.get("file_type").toString().startsWith("xls")){
                cover.setImageResource(R.mipmap.entknow_xls);
            }else{
                cover.setImageResource(R.mipmap.entknow_pdf);
            }
        }else{
            cover.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so a recycled row always acts on its current item.
        helper.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.get("file_path") != null){
                    Intent intent = new Intent(context, FileDisplayActivity.class);
                    // Type 1001 and the full URL built by CommonUtil.getImageUrl tell the viewer
                    // what to load.
                    intent.putExtra(FileDisplayActivity.KEY_TYPE, 1001);
                    intent.putExtra(FileDisplayActivity.KEY_URL, CommonUtil.getImageUrl(item.get("file_path").toString()));
                    context.startActivity(intent);
                    //点击量接口通知服务器
                    JsonObject json = BasicBean.newInstanceIncludeMore(YunApplation.context);
                    // The id may be decimal text such as "7.0", so it is parsed and truncated to
                    // 7.
                    json.addProperty("id", ((int)Double.parseDouble(item.get("id").toString())));
                    mNetManager.getApiDataFirstNet("ent/clickDocument", json)
                            .subscribe(new BaseSubscriber<Response<String>>() {
                                @Override
                                protected void onHandleSuccess(Response<String> response) {
                                }
                            });
                }
            }
        });


    }
}
