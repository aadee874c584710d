/*
 * Lets the engine pool compare queued jobs. Two jobs are equal only when both wrap operations of
 * the same class whose needsRebuild() is true. Jobs with no operation report an empty name and
 * equal nothing.
 */
package com.selvanex.mobile.engine.work;

import android.text.TextUtils;

/**
 * 引擎工作线程池中的任务；当操作的 needsRebuild() 返回 true 时，按操作类名判断两个任务是否相同
 */
abstract class EngineTask implements Runnable
{
    private BaseTask operate;

    public EngineTask(BaseTask operate)
    {
        this.operate = operate;
    }

    public EngineTask()
    {

    }

    /**
     * Returns the fully qualified class name, so two instances of one operation class give equal
     * strings.
     */
    public String getOperateClassName()
    {
        if (operate != null && operate.needsRebuild()) {
            Class clazz = operate.getClass();
            return clazz.getName();
        }
        return "";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof EngineTask)
        {
            String large = getOperateClassName();
            if (!TextUtils.isEmpty(large))
            {
                return large.equals(((EngineTask) o).getOperateClassName());
            }
        }

        return false;
    }
}
