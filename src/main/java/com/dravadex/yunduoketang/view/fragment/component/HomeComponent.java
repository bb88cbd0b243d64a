/*
 * Injection interface under HomeScope whose only method fills the dependencies of a
 * HomeBaseFragment.
 */
package com.dravadex.yunduoketang.view.fragment.component;

import com.dravadex.yunduoketang.view.fragment.base.HomeBaseFragment;
import com.dravadex.yunduoketang.view.fragment.scope.HomeScope;

@HomeScope
public interface HomeComponent {
    void inject(HomeBaseFragment fragment);
}
