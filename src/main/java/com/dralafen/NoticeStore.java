/*
 * Keeps the announcement list in one static ParcelableDelegate, built with an empty
 * AnnouncementList. The get and set accessors both pass this object and properties[0] to that
 * delegate.
 */
package com.dralafen;

import com.c.data.AnnouncementList;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

public final class NoticeStore {

    @NotNull
    public static final NoticeStore INSTANCE = new NoticeStore();

    @NotNull
    public static final ParcelableDelegate noticeList;

    static {
        noticeList = new ParcelableDelegate<>(AnnouncementList.class, new AnnouncementList());
    }

    /**
     * A single-entry property table; properties[0] names noticeList, so the delegate sees the same
     * property on every read and write.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(NoticeStore.class, "noticeList", "getNoticeList()Lcom/c/data/AnnouncementList;", 0))};

    public final AnnouncementList getNoticeList() {
        return (AnnouncementList) noticeList.getValue(this, properties[0]);
    }

    public final void setNoticeList(AnnouncementList announcementList) {
        noticeList.setValue(this, properties[0], announcementList);
    }
}
