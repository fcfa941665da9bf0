package com.sydedex.gisp.client.bean;

/**
 * 返回结果描述接口
 */
public interface GISClientResponseBuilder {
}
