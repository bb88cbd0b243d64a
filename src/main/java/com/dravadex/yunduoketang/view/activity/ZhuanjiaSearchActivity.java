/*
 * Searches specialists by keyword or tag and keeps a local search history. onTextChanged reacts to
 * the search box text by calling refresh(), which cancels pending requests, clears the list and
 * sends a system/queryTeacher query with the current keyword and tags. Results fill mListAdapter
 * and the count hint. The IME search key saves the keyword into a greenDAO history table scoped by
 * mSubjectId, which loadHistoryData trims to ten rows. A launch with a tags extra shows the result
 * list and queries at once. A keyword extra is typed into the box, and the keyboard is hidden
 * after that first reply.
 */
package com.dravadex.yunduoketang.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;
import com.dravadex.yunduoketang.database.bean.SearchZhikuHistory;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.SearchZhikuHistoryDao;
import com.dravadex.yunduoketang.net.NetManager;
import com.dravadex.yunduoketang.net.request.BasicBean;
import com.dravadex.yunduoketang.net.response.YunduoApiListResult;
import com.dravadex.yunduoketang.net.response.bean.SpecialistModel;
import com.dravadex.yunduoketang.net.subsciber.BaseSubscriber;
import com.dravadex.yunduoketang.util.CheckUtil;
import com.dravadex.yunduoketang.util.JsonUtil;
import com.dravadex.yunduoketang.view.activity.presenter.BaseSearchActivity;
import com.dravadex.yunduoketang.view.adapter.HotRankCellZhuanAdapter;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ZhuanjiaSearchActivity extends BaseSearchActivity {
  @Inject
  DaoSession mDaoSession;

  /**
   * Scope key for history rows; every history query, insert and delete here filters by it, leaving
   * rows with other SubjectId values untouched.
   */
  public int mSubjectId = 6;

  private HisAdapter mHistoryAdapter;
  @Inject
  NetManager mNetManager;

  private String mKeyWord;

  private static String TITLE = "title";

  /**
   * Opens the search screen with only a title, starting from the history view.
   */
  public static void startActivity(Context context, String title) {
    Intent intent = new Intent(context, ZhuanjiaSearchActivity.class);
    intent.putExtra(TITLE, title);
    context.startActivity(intent);
  }

  /**
   * The keyword extra is put into the search box in onCreate, which starts a search with that
   * text.
   */
  public static void startActivity(Context context, String title, String intent_title) {
    Intent intent = new Intent(context, ZhuanjiaSearchActivity.class);
    intent.putExtra(TITLE, title);
    intent.putExtra("keyword", intent_title);
    context.startActivity(intent);
  }

  /**
   * Passes a tag instead of a keyword; onCreate then hides srly and runs a tag search straight
   * away.
   */
  public static void startActivity2(Context context, String title, String intent_title) {
    Intent intent = new Intent(context, ZhuanjiaSearchActivity.class);
    intent.putExtra(TITLE, title);
    intent.putExtra("tags", intent_title);
    context.startActivity(intent);
  }

  /**
   * Unlike ZhuanjiaActivity, this does not call super; only the injection into this class runs
   * here.
   */
  @Override
  protected void createComponent() {
    ((YunApplation) getApplication()).getAppComponent().inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String keyword = null;
    Intent intent = getIntent();
    if (intent != null) {
      mTitle.setText(intent.getStringExtra("title"));
      keyword = intent.getStringExtra("keyword");
      tags = intent.getStringExtra("tags");
    }
    // Adapters are created before any keyword text is set, since setting text can start a search
    // that fills mListAdapter.
    initDatas();
    if (keyword != null && keyword.length() > 0) {
      // Marks this as the automatic first search, so onComplete hides the keyboard once.
      ishidekeyboard = true;
      mSearchEdit.setText(keyword);
    }
    // A tag search needs no typed text, so the result list is shown and refresh is called
    // directly.
    if (tags!=null&&tags.length()>0){
      srly.setVisibility(View.GONE);
      isShowSearchList(true);
      refresh();
    }
  }

  private void initDatas() {
    mSearchEdit.setHint("输入关键词搜索专家...");

    // Starts empty; refresh replaces its data through setData.
    mListAdapter = new HotRankCellZhuanAdapter(this,null);
    mRecyclerView.setAdapter(mListAdapter);

    mHistoryAdapter = new HisAdapter(null);
    mRecyclerViewHistory.setAdapter(mHistoryAdapter);

    // Fills the history list before any search text exists, so history shows first.
    loadHistoryData();

    mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The keyboard is hidden only when the box has focus; focus is then cleared in both cases.
        if (mSearchEdit.hasFocus()) {
          hideKeyboard();
        }
        mSearchEdit.clearFocus();
        SearchZhikuHistory entity = (SearchZhikuHistory) adapter.getData().get(position);
        // Putting the saved name into the box is enough, because text changes drive the search.
        mSearchEdit.setText(entity.getName());
      }
    });

    mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SpecialistModel object = (SpecialistModel) adapter.getItem(position);
        ZhuanDetailActivity.m =object;
        Intent intent = new Intent(ZhuanjiaSearchActivity.this, ZhuanDetailActivity.class);
        intent.putExtra("speid",object.getSpec_id());
        startActivity(intent);
      }
    });

  }


  /**
   * Only the IME search action saves history, since the search itself already runs from text
   * changes. It returns true for every action, so the TextView treats each editor action as
   * consumed.
   */
  @OnEditorAction(R.id.toolbar_search_edit)
  boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    if (view.getId() == R.id.toolbar_search_edit) {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {

        if (mSearchEdit.hasFocus()) {
          hideKeyboard();
        }
        mSearchEdit.clearFocus();
        String keyword = mSearchEdit.getText().toString().trim();

        // Input that is empty after trimming, such as "   ", shows an error instead of saving a
        // blank history row.
        if (!"".equals(keyword)) {
          addSearchHistory(keyword);
        } else {
          noticeError("请输入搜索内容");
        }

      }
    }
    return true;
  }

  @OnClick(R.id.search_clear)
  void clearHistory() {
    // Deletes all of this subject's rows in one statement, without detaching any cached entities
    // from the session.
    mDaoSession.getSearchZhikuHistoryDao().queryBuilder()
            .where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).buildDelete().executeDeleteWithoutDetachingEntities();
    // Passing null empties the adapter to match the cleared table.
    mHistoryAdapter.setNewData(null);
  }

  @Override
  public void refresh() {
    // Requests tagged with this activity are cancelled first, so a slow reply for an older keyword
    // cannot overwrite newer results.
    mNetManager.canceltag(this);
    // The list and the count hint are cleared before the request, so stale results never show
    // while it runs.
    setData(true, null);
    setHint(0);
    JsonObject obj = BasicBean.newInstanceIncludeMore(YunApplation.context);
    // Example: mKeyWord "li" sends name "li"; null or empty sends "", which leaves only the tag
    // filter.
    if (mKeyWord != null && mKeyWord.length() > 0) {
      obj.addProperty("name", mKeyWord + "");
    } else
      obj.addProperty("name", "");
    if (tags != null && tags.length() > 0) {
      obj.addProperty("tags", tags + "");
    } else
      obj.addProperty("tags", "");
    mNetManager.getApiDataFirstNet("system/queryTeacher", obj, this).subscribe(
            new BaseSubscriber<Response<String>>() {
              @Override
              protected void onHandleSuccess(Response<String> result) {
                // Refresh stops on every successful reply; a non-zero flag then leaves the list
                // empty, as set at the start of refresh.
                swipeToLoadLayout.finishRefresh();
                YunduoApiListResult<SpecialistModel> temp =
                        (YunduoApiListResult<SpecialistModel>) JsonUtil.json2Bean(result.body(), new TypeToken<YunduoApiListResult<SpecialistModel>>() {
                        });
                if (temp.getFlag() == 0) {
                  List<SpecialistModel> datas = temp.getData();
                  setData(true, datas);
                  // An empty or null list shows the empty hint view with a count of 0.
                  if (CheckUtil.isNotEmpty(datas)) {
                    showContentView();
                    setHint(datas.size());
                  } else {
                    showEmptyHintView();
                    setHint(0);
                  }
                }
              }

              @Override
              public void onComplete() {
                super.onComplete();
                // The flag is reset before hiding, so only the first automatic search hides the
                // keyboard.
                if (ishidekeyboard) {
                  ishidekeyboard = false;
                  hideKeyboard();
                }
              }
            }
    );
  }

  boolean ishidekeyboard = false; //是否是首次跳转，自动搜索 跳转后自动收起键盘 不需要其他操作
  /**
   * Tag filter from the tags extra. It is never reset here, so every later keyword search in this
   * screen is also limited to this tag.
   */
  String tags = null;

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Cancel visibility uses the untrimmed text, so a box holding only spaces shows the cancel
    // button but runs no search.
    mCancel.setVisibility(mSearchEdit.getText().toString().length() == 0 ? View.INVISIBLE : View.VISIBLE);

    String keyword = mSearchEdit.getText().toString().trim();
    // Blank input clears the keyword, cancels requests, empties results and switches back to the
    // history view.
    if (keyword.length() == 0) {
      mKeyWord = "";
      mNetManager.canceltag(this);
      setData(true, null);
      setHint(0);

      isShowSearchList(false);
    } else {
      isShowSearchList(true);
      // The same trimmed keyword does not query again; for example, typing a trailing space after
      // "li" keeps "li" and sends nothing.
      if (!keyword.equals(mKeyWord)) {
        mKeyWord = keyword;
        refresh();
      }
    }
  }

  @Override
  protected void loadMore() {
    // No paging: load-more ends at once, because refresh fetches the whole list.
    swipeToLoadLayout.finishLoadMore();
  }

  //增加搜索记录
  public void addSearchHistory(final String name) {
    if (TextUtils.isEmpty(name)) {
      return;
    }
    SearchZhikuHistoryDao dao = mDaoSession.getSearchZhikuHistoryDao();
    // A row is inserted only if none has the same name and subject, so repeated searches add no
    // duplicates.
    if (dao.queryBuilder().where(SearchZhikuHistoryDao.Properties.Name.eq(name),
            SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).count() == 0) {
      SearchZhikuHistory historyEntity = new SearchZhikuHistory();
      historyEntity.setName(name);
      historyEntity.setSubjectId(mSubjectId);
      dao.insertOrReplace(historyEntity);
      // Reloading shows the new entry and applies the ten-row trim.
      loadHistoryData();
    }
  }

  private void loadHistoryData() {
    SearchZhikuHistoryDao dao = mDaoSession.getSearchZhikuHistoryDao();
    List<SearchZhikuHistory> list = dao.queryBuilder()
            .where(SearchZhikuHistoryDao.Properties.SubjectId.eq(mSubjectId)).list();

    // Reverses the order the query returned before trimming. For example, with 12 rows, entries at
    // indexes 10 and 11 after the reverse are deleted from the table, and the first 10 are shown.
    Collections.reverse(list);   // reverse order
    if (list.size() > 10) {
      for (SearchZhikuHistory history : list.subList(10, list.size())) {
        dao.delete(history);
      }
      // subList returns a view backed by the reversed list, not a copy.
      list = list.subList(0, 10);
    }
    mHistoryAdapter.setNewData(list);
  }

  /**
   * Shows one row per history entry, holding only its name.
   */
  class HisAdapter extends BaseQuickAdapter<SearchZhikuHistory, BaseViewHolder> {
    HisAdapter(List<SearchZhikuHistory> list) {
      super(R.layout.item_course_search_history, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchZhikuHistory item) {
      helper.setText(R.id.item_name, item.getName());
    }
  }
}
