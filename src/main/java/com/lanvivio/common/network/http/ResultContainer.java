package com.lanvivio.common.network.http;

/**
 * The envelope with its typed result, which may be absent.
 */
public class ResultContainer<T> extends BaseDataContainer<T> {
    public T result;
}
