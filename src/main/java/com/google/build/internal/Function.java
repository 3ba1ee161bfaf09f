/*
 * Void callback interfaces taking zero, one, two or four arguments; there is no three-argument
 * form.
 */
package com.google.build.internal;

/**
 * Callback types taking none to four arguments.
 */
public interface Function {

    interface Fun {
        void apply();
    }

    interface Fun1<T> {
        void apply(T t);
    }

    interface Fun2<T1, T2> {
        void apply(T1 t1, T2 t2);
    }

    interface Fun4<T1, T2, T3, T4> {
        void apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }
}
