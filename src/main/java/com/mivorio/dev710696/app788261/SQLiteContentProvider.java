/*
 * Abstract ContentProvider base holding a per-thread Boolean, so each thread sees its own value.
 */
package com.mivorio.dev710696.app788261;

import android.content.ContentProvider;

public abstract class SQLiteContentProvider extends ContentProvider {
    final private ThreadLocal<Boolean> inTransaction = new ThreadLocal<Boolean>();

}
