/*
 * Binds question-and-answer list rows, where each bean's item type picks either a
 * text-or-single-image layout or a multi-image layout. Every row shows the author's avatar, name,
 * time, view count, title, pin and highlight badges, and the description. The adapter's type field
 * picks one of two click and comment paths. With type 3, the rows use each bean's own tags and
 * reply privilege. With any other type, they use the answer permission from the shared
 * QaPresenter. Tapping a row or its comment button hands control to that presenter, which opens
 * the detail screen or starts a comment.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.net.response.bean.QaListBean;
import com.dravadex.yunduoketang.util.Setting;
import com.dravadex.yunduoketang.view.activity.presenter.QaPresenter;
import com.dravadex.yunduoketang.view.widget.MultiHorizontalImageViews;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class QaListAdapter extends BaseMultiItemQuickAdapter<QaListBean.DataBean, BaseViewHolder> {
    Activity context;
    /**
     * Read once from Setting when the adapter is built, then compared with each bean's author id
     * so the detail screen knows whether the viewer wrote the post.
     */
    long userId;
    private QaPresenter presenter;
    List<QaListBean.DataBean> beanList;

    /**
     * Selects the binding branch in convert: 3 uses per-item tags and reply privilege, while any
     * other value is forwarded unchanged to jumpToQaDetail as the detail mode.
     */
    private int type;

    /**
     * Must be called before rows bind whenever type is not 3, because convert reads
     * presenter.getAnsAuth() during binding; every click handler also calls into it.
     */
    public void setBbsCirclePresenter(QaPresenter presenter) {
        this.presenter = presenter;
    }


    public void setType(int type) {
        this.type = type;
    }

    /**
     * Registers layouts for item types 1 and 2; the base multi-item adapter inflates the one that
     * matches each bean's item type.
     */
    public QaListAdapter(Activity context, List<QaListBean.DataBean> data) {
        super(data);
        this.context = context;
        this.beanList = data;
        addItemType(1, R.layout.adapter_circle_item);
        addItemType(2, R.layout.adapter_circle_item2);
        userId = Setting.getInstance(context).getUserId();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, QaListBean.DataBean bean) {
        // Marks the holder non-recyclable, so RecyclerView does not reuse this row's views for
        // another item.
        helper.setIsRecyclable(false);

        ImageView headImage = helper.getView(R.id.headIv);
        Glide.with(context).load(bean.getHeadimg())
                .placeholder(R.mipmap.head_big)
                .error(R.mipmap.head_big)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headImage);
        helper.setText(R.id.nameTv, bean.getUserName());
        helper.setText(R.id.timeTv, bean.getLaunchTime() + " • 浏览" + bean.getScanCount());

        // True when the post's author is the logged-in user, for example when both ids are 42.
        boolean isSameUserId = bean.getUserId() == userId ? true : false;

        if (type == 3) {

            if (bean.getRelList().size() > 0) {
                helper.getView(R.id.tag_flowlayout).setVisibility(View.VISIBLE);
                setTagFlowLayout(bean.getRelList(), (TagFlowLayout) helper.getView(R.id.tag_flowlayout));
            } else {
                helper.getView(R.id.tag_flowlayout).setVisibility(View.GONE);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                // The counter lives in this listener, which is created anew on every bind, so the
                // local increment restarts when the row rebinds. With scanCount 10, the first tap
                // shows 11 and the second shows 12, while the bean itself stays at 10.
                int count = 0;

                @Override
                public void onClick(View view) {
                    int scanCount = bean.getScanCount();
                    helper.setText(R.id.timeTv, bean.getLaunchTime() + " • 浏览" + (scanCount + (++count)));

                    // A course-linked question (courseFlag 1) opens detail mode 2, and any other
                    // flag opens mode 3; the reply privilege is passed as its decimal string, such
                    // as "1".
                    if (bean.getCourseFlag() == 1) {
                        presenter.jumpToQaDetail(2, isSameUserId, bean.getId(), String.valueOf(bean.getReplyPrivilege()));
                    } else {
                        presenter.jumpToQaDetail(3, isSameUserId, bean.getId(), String.valueOf(bean.getReplyPrivilege()));

                    }
                }
            });
            // The comment button gets a handler only when replyPrivilege is 1; any other value
            // hides it.
            if (1 == bean.getReplyPrivilege()) {
                helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.addComment(1, bean.getId(), 1, bean.getUserName());
                    }
                });
            } else {
                helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            }

        } else {

            helper.getView(R.id.tag_flowlayout).setVisibility(View.GONE);

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                int count = 0;

                @Override
                public void onClick(View view) {
                    int scanCount = bean.getScanCount();
                    helper.setText(R.id.timeTv, bean.getLaunchTime() + " • 浏览" + (scanCount + (++count)));
                    // Unlike the type-3 branch, the detail mode here is the adapter's own type,
                    // and permission comes from the presenter rather than the bean.
                    presenter.jumpToQaDetail(type, isSameUserId, bean.getId(), presenter.getAnsAuth());
                }
            });
            // Only the value "canans" wires the comment handler; an empty value or any other
            // string hides the button.
            if (TextUtils.isEmpty(presenter.getAnsAuth())) {
                helper.getView(R.id.tv_comment).setVisibility(View.GONE);
            } else {
                if (presenter.getAnsAuth().equals("canans")) {
                    helper.setOnClickListener(R.id.tv_comment, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            presenter.addComment(1, bean.getId(), 1, bean.getUserName());
                        }
                    });
                } else if (presenter.getAnsAuth().equals("nologin")) {
                    helper.getView(R.id.tv_comment).setVisibility(View.GONE);
                } else if (presenter.getAnsAuth().equals("nobuy")) {
                    helper.getView(R.id.tv_comment).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_comment).setVisibility(View.GONE);
                }
            }

        }

        // The comment button's text is the answer count, set whether or not the button is visible.
        helper.setText(R.id.tv_comment, String.valueOf(bean.getAnswerCount()));
        //文字内容
        TextView contentT = helper.getView(R.id.contentTv);
        //标题
        helper.setText(R.id.tv_headline, bean.getQuestionTitle());
        //置顶
        helper.getView(R.id.tv_top).setVisibility(bean.getTopFlag() == 1 ? View.VISIBLE : View.GONE);
        //精华
        helper.getView(R.id.tv_essence).setVisibility(bean.getEssenceFlag() == 1 ? View.VISIBLE : View.GONE);

        // The delete icon is hidden on every row here; its listener would pass the question id and
        // the row's current layout position to the presenter.
        View ivDelete = helper.getView(R.id.iv_delete);
        ivDelete.setVisibility(View.GONE);
        ivDelete.setOnClickListener(v -> presenter.deleteCircle(bean.getId(), helper.getLayoutPosition()));


        String[] img = bean.getImgUrl();

        // Layout 1 gives the description three lines beside at most one image; layout 2 allows two
        // lines above a horizontal image strip.
        switch (helper.getItemViewType()) {
            case 1:
                //视图一，没有图片/单图
                contentT.setMaxLines(3);
                contentT.setEllipsize(TextUtils.TruncateAt.END);
                contentT.setText(bean.getQuestionDesc());
                ImageView iv = helper.getView(R.id.iv_one_img);
                setImagesOne(iv, img);
                break;
            case 2:
                //视图二，多图
                contentT.setMaxLines(2);
                contentT.setEllipsize(TextUtils.TruncateAt.END);
                contentT.setText(bean.getQuestionDesc());
                MultiHorizontalImageViews multiHorizontalImageView = helper.getView(R.id.multi_horizontal_img);
                setImagesMore(multiHorizontalImageView, img, bean);
                break;
        }
    }

    /**
     * Does nothing when the array is null or empty; otherwise it shows the view and loads only the
     * first URL.
     */
    private void setImagesOne(ImageView iv, String[] imgUrl) {
        if (imgUrl != null && imgUrl.length > 0) {
            List<String> imls = Arrays.asList(imgUrl);
            iv.setVisibility(View.VISIBLE);
            Glide.with(context).load(imls.get(0))
                    .into(iv);
        }
    }

    /**
     * Hands every URL, in array order, to the horizontal strip; a null or empty array leaves the
     * strip as it is.
     */
    private void setImagesMore(MultiHorizontalImageViews multiImageView, String[] imgUrl, QaListBean.DataBean bean) {

        if (imgUrl != null && imgUrl.length > 0) {
            List<String> imls = Arrays.asList(imgUrl);
            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setList(imls);
        }
    }

    /**
     * Builds a fresh TagAdapter on each bind; every related entry inflates its own tag view
     * showing getSecondeName().
     */
    private void setTagFlowLayout(List<QaListBean.RelListBean> relList, TagFlowLayout flowLayout) {
        flowLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<QaListBean.RelListBean>(relList) {
            @Override
            public View getView(FlowLayout parent, int position, QaListBean.RelListBean o) {
                LinearLayout tagTView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_tag_bbs_list_qa,
                        parent, false);
                TextView t = tagTView.findViewById(R.id.tv_tag);
                t.setText(o.getSecondeName());
                return tagTView;
            }
        });
    }
}
