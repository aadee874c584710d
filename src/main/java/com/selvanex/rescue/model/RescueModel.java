package com.selvanex.rescue.model;

import com.selvanex.rescue.core.RowModel;

/**
 * 恢复的模型
 */
public class RescueModel extends RowModel {
}
