/*
 * Observer for the selected ranking id of a RankFragment.
 */
package com.app.home;

import com.dralafen.LogUtil;
import androidx.lifecycle.Observer;

public final class RankingChangeListener implements Observer {
    public final RankFragment host;

    public RankingChangeListener(RankFragment rankFragment) {
        this.host = rankFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RankFragment rankFragment = this.host;
        String rankingId = (String) obj;
        // An empty id shows the empty state and leaves rankingId and the data untouched. Any other
        // id is stored and triggers refreshData(true).
        if (rankingId.length() == 0) {
            rankFragment.getStatusView().showEmpty();
        } else {
            LogUtil.logError("change RankingId " + rankingId, null, null, 6);
            rankFragment.rankingId = rankingId;
            rankFragment.refreshData(true);
        }
    }
}
