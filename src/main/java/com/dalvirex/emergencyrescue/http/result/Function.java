/*
 * Three callback interfaces that take one, two or three typed arguments and return nothing.
 */
package com.dalvirex.emergencyrescue.http.result;

/**
 * Callback shapes by number of arguments.
 */
public interface Function {

    interface Fun1<T> {
        void apply(T t);
    }

    interface Fun2<T1, T2> {
        void apply(T1 t1, T2 t2);
    }

    interface Fun3<T1, T2, T3> {
        void apply(T1 t1, T2 t2, T3 t3);
    }
}
