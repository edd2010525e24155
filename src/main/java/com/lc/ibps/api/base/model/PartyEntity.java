package com.lc.ibps.api.base.model;

/**
 * 参与者实体（机构、岗位）
 */
public interface PartyEntity {
}
