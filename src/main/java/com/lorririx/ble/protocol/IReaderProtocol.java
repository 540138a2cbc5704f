package com.lorririx.ble.protocol;

import java.nio.ByteOrder;

@Deprecated
public interface IReaderProtocol {


    /**
     * 得到头部长度,这个头部里面包含描述body长度的字段和一些其他数据
     */
    int getHeaderLength();

    /**
     * 根据头部数据，得到body长度
     * @param data 需要用到的数据
     * @param byteOrder 字节序
     * @return body长度
     */
    int getBodyLength(byte[] data, ByteOrder byteOrder);
}
