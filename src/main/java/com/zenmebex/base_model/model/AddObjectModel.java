/*
 * Request model bound to AddObjectResponse through BaseModel. Its execute does not read the stored
 * params.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_model.response.AddObjectResponse;

import rx.Observable;

public class AddObjectModel extends BaseModel<AddObjectResponse> {
    @Override
    public Observable<AddObjectResponse> execute() {
        return null;
    }
}
