// Stand-in web server (stubs/server): the offline packs the download screen lists. Each pack's
// ZIP is built from placeholder pages when first asked for (Media).
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class OfflineApi {

	private OfflineApi() {
	}

	/**
	 * GET /groups/{g}/outlineinfo/{page}/{size}/{order}.app, order 1 oldest first, 2 newest
	 * first: [{"uuid","name","date","icon","zip_url","size"}] as OfflineEntityParser reads it.
	 */
	static Req.Reply packs(Store s, Req r) throws IOException {
		List<Store.Pack> all = new ArrayList<Store.Pack>(s.packs);
		all.sort((x, y) -> x.date.compareTo(y.date) != 0 ? x.date.compareTo(y.date) : x.uuid - y.uuid);
		if (r.arg(3) != 1) {
			Collections.reverse(all);
		}
		List<Object> items = new ArrayList<Object>();
		for (Store.Pack p : Store.page(all, r.arg(1), r.arg(2))) {
			items.add(Json.obj(
					"uuid", p.uuid,
					"name", p.name,
					"date", p.date,
					"icon", Store.http(Store.packIcon(p)),
					"zip_url", Store.http(Store.packZip(p)),
					"size", Media.sizeText(s, p)));
		}
		return Req.json(items);
	}
}
