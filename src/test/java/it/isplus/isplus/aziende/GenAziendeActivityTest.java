package it.isplus.isplus.aziende;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import it.isplus.isplus.R;
import it.isplus.isplus.aziende.views.GenAziendeActivity;
import it.isplus.isplus.utility.CoreStandInTest;

public class GenAziendeActivityTest extends CoreStandInTest {

	@Test
	public void theScreenListsTheCompaniesOfTheUser() throws Exception {
		login("demo");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenAziendeActivity.class)
				.putExtra("skip_gps_position", true);
		GenAziendeActivity a = Robolectric.buildActivity(GenAziendeActivity.class, intent).setup().get();
		await(() -> a.findViewById(R.id.dso_normal_section_recycler) != null
				&& ((RecyclerView) a.findViewById(R.id.dso_normal_section_recycler)).getAdapter() != null);
		assertEquals(2, ((RecyclerView) a.findViewById(R.id.dso_normal_section_recycler)).getAdapter().getItemCount());
		assertEquals(1, server.calls("cxr.azienda.dynamic.detail"));
	}
}
