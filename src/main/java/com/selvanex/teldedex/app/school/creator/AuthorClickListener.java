/*
 * Click handler for a template's author row: it opens the creator page for the template's creator,
 * then records the click with CreatorStats.
 */
package com.selvanex.teldedex.app.school.creator;

import android.view.View;
import android.view.View.OnClickListener;

import com.selvanex.teldedex.app.stats.CreatorStats;
import com.selvanex.teldedex.templatex.db.entity.QETemplateInfo;

final class AuthorClickListener implements OnClickListener {

    final QETemplateInfo templateInfo;

    public AuthorClickListener(QETemplateInfo qeTemplateInfo) {
        this.templateInfo = qeTemplateInfo;
    }

    @Override
    public final void onClick(View view) {
        QETemplateInfo info = this.templateInfo;
        // Each value is null-guarded on its own, so a null template still reaches openCreatorPage,
        // which returns at once on the empty id.
        CreatorHelper.openCreatorPage(info != null ? info.creatorId : null, info != null ? info.templateCode : null);
        info = this.templateInfo;
        CreatorStats.onAuthorClick(info != null ? info.templateCode : null, info != null ? info.creatorId : null, info != null ? info.creatorName : null);
    }


}
