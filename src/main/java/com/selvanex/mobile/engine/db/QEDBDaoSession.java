package com.selvanex.mobile.engine.db;

public class QEDBDaoSession {
}
