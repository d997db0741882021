/*
 * Connects the generic service to the domain entity with no extra filter keys, so only
 * identifiant, code and libelle can filter it. create builds a new entity on each call, and update
 * passes straight to the shared save flow.
 */
package ci.gouv.dgbf.system.localauthority.server.impl;

import ci.gouv.dgbf.system.localauthority.server.api.ExpenditureNatureDomainDto;
import ci.gouv.dgbf.system.localauthority.server.api.ExpenditureNatureDomainService;
import ci.gouv.dgbf.system.localauthority.server.impl.persistence.ExpenditureNatureDomain;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.core.Response;

import java.util.Map;

@ApplicationScoped
public class ExpenditureNatureDomainServiceImpl extends AbstractServiceImpl<ExpenditureNatureDomain, ExpenditureNatureDomainDto> implements ExpenditureNatureDomainService {

	public ExpenditureNatureDomainServiceImpl() {
		// Map.of() adds no filter keys, so the three defaults stay unchanged.
		super(ExpenditureNatureDomainDto.NAME, Map.of(), (query, parameters) -> ExpenditureNatureDomain.find(query, parameters), ExpenditureNatureDomainDto::new, GetManyResponseDto::new);
	}

	@Override
	public Response create(ExpenditureNatureDomainCreateRequestDto request) {
		return create(new ExpenditureNatureDomain(), request);
	}

	@Override
	public Response update(ExpenditureNatureDomainUpdateRequestDto request) {
		return save(request);
	}
}
