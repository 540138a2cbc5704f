/*
 * Declares storage operations for HistoricalData: a list insert, a varargs upgrade, and reads and
 * a delete that all take a mac, some also a timestamp or a start and end.
 */
package com.lorririx.battery.data.dao;

import com.lorririx.battery.bean.HistoricalData;

import java.util.List;

public interface HistoricalDataDao {

    void insertHistoricalDatas(List<HistoricalData> entity);

    void upgradeHistoricalDatas(HistoricalData... entity);

    List<HistoricalData> loadAllHistoricalDatasByMac(String mac);

    HistoricalData getHistorical(String mac, long timestamp);

    List<HistoricalData> loadAllHistoricalDatasByTimestamp(String mac, long start, long end);

    void deleteHistoricalDatas(String mac);
}
