/*
 * Injection interface under UserScope that fills a UserBaseFragment's dependencies and exposes a
 * UserGridAdapter, which is also marked UserScope.
 */
package com.dravadex.yunduoketang.view.fragment.component;

import com.dravadex.yunduoketang.view.adapter.UserGridAdapter;
import com.dravadex.yunduoketang.view.fragment.base.UserBaseFragment;
import com.dravadex.yunduoketang.view.fragment.scope.UserScope;

@UserScope
public interface UserComponent {
    void inject(UserBaseFragment userFragment);
    @UserScope
    UserGridAdapter provideAdapter();
}
