/*
 * Contract for turning a response string into an instance of a caller-chosen class.
 */
package com.zenmebex.base_model.net.serializator;

public interface IGenericsSerializator {
    <T> T transform(String response, Class<T> classOfT);
}
