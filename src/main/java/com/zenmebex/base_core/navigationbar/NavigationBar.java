/*
 * Contract for a title bar: the layout it inflates and how it binds data.
 */
package com.zenmebex.base_core.navigationbar;

import androidx.annotation.LayoutRes;

public interface NavigationBar {
    /**
     * 布局文件
     */
    @LayoutRes
    int getLayoutId();

    /**
     * 绑定标题栏属性
     */
    void bindData();
}
