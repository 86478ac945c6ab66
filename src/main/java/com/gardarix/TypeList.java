/*
 * ArrayList of TypeArgument that also serves as an ArgumentContainer. Its Object-taking lookup and
 * removal methods first filter by type and then fall through to typed overloads, which call
 * ArrayList's own versions. size goes through getSize.
 */
package com.gardarix;

import java.util.ArrayList;

public final class TypeList extends ArrayList<TypeArgument> implements ArgumentContainer {
    /**
     * This is only an initial capacity; the list starts empty and grows past it.
     */
    public TypeList(int capacity) {
        super(capacity);
    }

    public boolean contains(TypeArgument typeArgument) {
        // Calling through super reaches ArrayList's search directly. A plain call would dispatch
        // back to the Object override below, which calls this method again in a loop.
        return super.contains((Object) typeArgument);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(TypeArgument typeArgument) {
        return super.indexOf((Object) typeArgument);
    }

    public int lastIndexOf(TypeArgument typeArgument) {
        return super.lastIndexOf((Object) typeArgument);
    }

    public boolean remove(TypeArgument typeArgument) {
        return super.remove((Object) typeArgument);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return getSize();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        // Any argument that is not a TypeArgument, null included, gives false without a search. So
        // a null stored with add is never reported as contained.
        if (!(obj instanceof TypeArgument)) {
            return false;
        }
        return contains((TypeArgument) obj);
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        if (!(obj instanceof TypeArgument)) {
            // Gives -1 for any argument that is not a TypeArgument, matching List's not-found
            // value; for example, indexOf(null) is -1.
            return -1;
        }
        return indexOf((TypeArgument) obj);
    }

    @Override // java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof TypeArgument)) {
            return -1;
        }
        return lastIndexOf((TypeArgument) obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean remove(Object obj) {
        // A non-TypeArgument argument leaves the list unchanged. Otherwise only the first equal
        // element is removed.
        if (!(obj instanceof TypeArgument)) {
            return false;
        }
        return remove((TypeArgument) obj);
    }
}
