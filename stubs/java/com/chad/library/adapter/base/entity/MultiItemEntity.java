// Stand-in for BRVAH v2 entity.MultiItemEntity, written from the project's calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
