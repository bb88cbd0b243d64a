package com.dravadex.yunduoketang.view.activity.tiku.model;

/**
 * 练习所属的批次（服务器返回的 batch 对象，客户端不读取其字段）
 */
public class NewTopicBatchModel {
}
