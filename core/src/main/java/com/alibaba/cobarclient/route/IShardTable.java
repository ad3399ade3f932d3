/*
 * Describes a sharded table through get and set accessors for its shard id, table id and table
 * name.
 */
package com.alibaba.cobarclient.route;

public interface IShardTable {
    public Integer getShardId();

    public void setShardId(Integer shardId);

    public Integer getTableId();

    public void setTableId(Integer tableId);

    public String getTableName();

    public void setTableName(String tableName);
}
