package com.home.presenter;

import java.util.ArrayList;

import androidx.leanback.widget.Presenter;

import org.jetbrains.annotations.NotNull;

public class PresenterHierarchySelector extends com.o0.u {

    @NotNull
    public final ArrayList<Presenter> presenters = new ArrayList<>();
    @NotNull
    public final com.w.a<Class<?>, Presenter> presentersByClass = new com.w.a<>();
    @NotNull
    public final com.w.a<Class<?>, com.w.a<Class<?>, Presenter>> presentersByHierarchy = new com.w.a<>();

    @Override
    @NotNull
    public Presenter a(@NotNull Object obj) {
        Class<?> cls = obj.getClass();
        Presenter orDefault = this.presentersByClass.getOrDefault(cls, null);
        if (orDefault != null) {
            return orDefault;
        }
        com.w.a<Class<?>, Presenter> orDefault2 = this.presentersByHierarchy.getOrDefault(cls, null);
        if (orDefault2 != null) {
            int size = orDefault2.c;
            if (size == 1) {
                return (Presenter) orDefault2.l(0);
            }
            if (size > 1) {
                if (!(obj instanceof com.o0.m)) {
                    throw new NullPointerException("presenter == null, please add presenter to PresenterSelector");
                }
                com.o0.u selector = ((com.o0.m) obj).b.b;
                if (selector == null) {
                    throw new IllegalStateException("Presenter selector must not be null");
                }
                // walk up the class hierarchy until a registered presenter is found
                Class<?> presentedClass = selector.a(obj).getClass();
                do {
                    orDefault = orDefault2.getOrDefault(presentedClass, null);
                    presentedClass = presentedClass.getSuperclass();
                } while (orDefault == null && presentedClass != null);
            }
        }
        if (orDefault != null) {
            return orDefault;
        }
        throw new NullPointerException("presenter == null, please add presenter to PresenterSelector" + cls.getName());
    }

    /**
     * Registering a class again replaces its presenter. The presenters list keeps each instance
     * once, so one presenter may serve several classes. presentersByHierarchy is not filled here.
     */
    public final void addPresenter(@NotNull Class<?> cls, @NotNull Presenter presenter) {
        this.presentersByClass.put(cls, presenter);
        if (!this.presenters.contains(presenter)) {
            this.presenters.add(presenter);
        }
    }
}
