/*
 * Request models take their arguments through a chained params(...) call and build an Observable
 * in execute.
 */
package com.zenmebex.base_model.model;

import rx.Observable;

public abstract class BaseModel<T> {
    protected Object[] params;
    public BaseModel params(Object... params) {
        this.params=params;
        return this;
    }

    public abstract Observable<T> execute();
}
