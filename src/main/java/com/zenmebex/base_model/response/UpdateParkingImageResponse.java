package com.zenmebex.base_model.response;

/**
 * Reply of setting an object's parking picture; only the status is read.
 */
public class UpdateParkingImageResponse extends BaseResponse {
}
