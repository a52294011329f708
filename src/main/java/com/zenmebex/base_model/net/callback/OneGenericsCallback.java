/*
 * Converts a response body into the type argument T fixed by a concrete subclass, through the
 * injected serializer. T is read at runtime from the subclass's generic superclass, so it must be
 * a plain class such as User. A type variable, or a type like List<User>, fails that cast and,
 * because the fallback repeats it, yields null.
 */
package com.zenmebex.base_model.net.callback;

import com.zenmebex.base_model.net.serializator.IGenericsSerializator;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Response;

import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class OneGenericsCallback<T> extends Callback<T> {

    public IGenericsSerializator mGenericsSerializator;

    public OneGenericsCallback(IGenericsSerializator genericsSerializator) {
        this.mGenericsSerializator = genericsSerializator;
    }

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        response.code();
        String    string = response.body().string();
        try {
            final Class<T> entityPojoClass = (Class<T>) ((ParameterizedType) this.getClass()
                .getGenericSuperclass()).getActualTypeArguments()[0];
            if (entityPojoClass == String.class) {
                return (T) string;
            }
            return mGenericsSerializator.transform(string, entityPojoClass);
        } catch (Exception e) {
            try {
                // After a failed parse, a body holding a JSON object yields a new T from its
                // no-argument constructor; an array, a scalar, a malformed body or a missing
                // constructor gives null.
                Object json    = new JSONTokener(string).nextValue();
                if (json instanceof JSONObject) {
                    new JSONObject(string);
                    final Class<T> entityPojoClass = (Class<T>)
                        ((ParameterizedType) this.getClass()
                            .getGenericSuperclass()).getActualTypeArguments()[0];
                    return entityPojoClass.newInstance();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }
    }


    @Override
    public boolean validateReponse(Response response, int id) {
        return true;
    }
}
