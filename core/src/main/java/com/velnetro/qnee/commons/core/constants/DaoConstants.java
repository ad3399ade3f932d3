/*
 * Interface fields are implicitly public static final, so these are shared paging and batch
 * limits; the delete, insert and update sizes take their values from the 500, 2500 and 1000
 * entries.
 */
package com.velnetro.qnee.commons.core.constants;

public interface DaoConstants {

    /**
     * 分页参数
     */
    Integer PAGE_SIZE_LIMIT = 10000;

    /**
     * 批处理参数
     */
    Integer BATCH_SIZE_500 = 500;
    Integer BATCH_SIZE_1000 = 1000;
    Integer BATCH_SIZE_2500 = 2500;
    Integer BATCH_SIZE_5000 = 5000;

    /**
     * 删除批处理大小
     */
    Integer BATCH_DELETE_SIZE = BATCH_SIZE_500;

    /**
     * 插入批处理大小
     */
    Integer BATCH_INSERT_SIZE = BATCH_SIZE_2500;

    /**
     * 更新批处理大小
     */
    Integer BATCH_UPDATE_SIZE = BATCH_SIZE_1000;

    /**
     * 默认页大小
     */
    Integer DEFAULT_PAGE_SIZE = 20;

    /**
     * 默认页号
     */
    Integer DEFAULT_PAGE_NO = 1;

}
