/*
 * Binds BaseModel to SetLocationResponse, and its execute override returns null rather than an
 * Observable.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.response.SetLocationResponse;

import rx.Observable;

/**
 * <>
 *     update current location
 * </>
 *
 */
public class SetLocationModel extends BaseModel<SetLocationResponse> {
    @Override
    public Observable<SetLocationResponse> execute() {
        return null;
    }
}
